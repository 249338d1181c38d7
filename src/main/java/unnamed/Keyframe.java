package unnamed;

import android.view.animation.Interpolator;

/**
 * This class holds a time/value pair for an animation.
 */
public abstract class Keyframe implements Cloneable{

    /**
     * The time, as a fraction of the animation, at which this keyframe's value holds.
     */
    float value;

    /**
     * Whether or not the value for this keyframe has been set
     */
    boolean valueSet = false;

    /**
     * The type of the value in this Keyframe.
     */
    Class valueType;

    /**
     * The interpolator for the interval preceding this keyframe.
     */
    private Interpolator interpolator = null;

    /**
     * Constructs a float Keyframe at the given time without a value.
     * @param value The time for the Keyframe
     * @return The constructed Keyframe with a type of float.
     */
    public static Keyframe ofFloat(float value) {
        return new FloatKeyframe(value);
    }

    public static Keyframe ofFloatValues(float value, float intValue) {
        return new FloatKeyframe(value, intValue);
    }

    /**
     * Constructs an int Keyframe at the given time without a value.
     */
    public static Keyframe ofInt(float value) {
        return new IntKeyframe(value);
    }

    public static Keyframe ofIntValues(float value, int intValue) {
        return new IntKeyframe(value, intValue);
    }

    /**
     * Constructs an Object Keyframe at the given time without a value.
     */
    public static Keyframe ofObject(float value) {
        return new ObjectKeyframe(value, null);
    }

    public static Keyframe ofObjectValue(float value, Object intValue) {
        return new ObjectKeyframe(value, intValue);
    }


    /**
     * Gets the time for this Keyframe.
     *
     * @return The time for this Keyframe.
     */
    public float getValue() {
        return value;
    }


    /**
     * Gets the interpolator for the interval preceding this keyframe.
     *
     * @return The Interpolator for the interval preceding this keyframe, or <code>null</code>.
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Returns whether this Keyframe has a value.
     *
     * @return boolean Whether this Keyframe has a value.
     */
    @SuppressWarnings("unused")
    public boolean isValueSet() {
        return valueSet;
    }

    /**
     * Gets the type of the value in this Keyframe.
     * @return The type of this Keyframe.
     */
    public Class getType() {
        return valueType;
    }


    /**
     * Sets the time of this Keyframe.
     *
     * @param value The time for this Keyframe.
     */
    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Sets the interpolator for the interval preceding this keyframe.
     * @see #getInterpolator()
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public abstract Keyframe clone();
    public abstract Object getValueObject();
    public abstract void setValueObject(Object value);
    
    /**
     * This subclass of Keyframe is used for animations of float values.
     */
    static class FloatKeyframe extends Keyframe {

        /**
         * The value of this Keyframe, stored as a float.
         */
        float floatValue;

        /**
         * Constructs a Keyframe at the given time without a value.
         *
         * @param value The time of the Keyframe.
         */
        FloatKeyframe(float value) {
            this.value = value;
            valueType = float.class;
        }

        /**
         * Constructs a Keyframe with a time and a value.
         *
         * @param value The time of the Keyframe.
         * @param floatValue The value of the Keyframe.
         */
        FloatKeyframe(float value, float floatValue) {
            this.value = value;
            this.floatValue = floatValue;
            valueType = float.class;
            valueSet = true;
        }

        /**
         * @return The float value of this Keyframe.
         */
        public float getFloatValue() {
            return floatValue;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object getValueObject() {
            return floatValue;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setValueObject(Object value) {
            if (value != null && value.getClass() == Float.class) {
                floatValue = (Float)value;
                valueSet = true;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public FloatKeyframe clone() {
            FloatKeyframe kfClone = valueSet ? new FloatKeyframe(getValue(), floatValue) : new FloatKeyframe(getValue());
            kfClone.setInterpolator(getInterpolator());
            return kfClone;
        }
    }

    /**
     * This subclass of Keyframe is used for animations of int values.
     */
    static class IntKeyframe extends Keyframe {
        /**
         * The value of this Keyframe, stored as an int.
         */
        int intValue;

        /**
         * Constructs a Keyframe at the given time without a value.
         *
         * @param value The time of the Keyframe.
         */
        IntKeyframe(float value) {
            this.value = value;
            valueType = int.class;
        }

        /**
         * Constructs a Keyframe with a time and a value.
         *
         * @param value The time of the Keyframe.
         * @param intValue The value of the Keyframe.
         */
        IntKeyframe(float value, int intValue) {
            this.value = value;
            this.intValue = intValue;
            valueType = int.class;
            valueSet = true;
        }

        /**
         * @return The int value of this Keyframe.
         */
        public int getIntValue() {
            return intValue;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object getValueObject() {
            return intValue;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setValueObject(Object value) {
            if (value != null && value.getClass() == Integer.class) {
                intValue = (Integer)value;
                valueSet = true;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public IntKeyframe clone() {
            IntKeyframe kfClone = valueSet ? new IntKeyframe(getValue(), intValue) : new IntKeyframe(getValue());
            kfClone.setInterpolator(getInterpolator());
            return kfClone;
        }
    }

    /**
     * This subclass of Keyframe is used for animations of Object values.
     */
    static class ObjectKeyframe extends Keyframe {
        /**
         * The value of this Keyframe.
         */
        Object objectValue;

        /**
         * Constructs a Keyframe with a time and a value; a null value leaves it unset.
         *
         * @param value The time of the Keyframe.
         */
        ObjectKeyframe(float value, Object objectValue) {
            this.value = value;
            this.objectValue = objectValue;
            this.valueSet = (objectValue != null);
            valueType = this.valueSet ? objectValue.getClass() : Object.class;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object getValueObject() {
            return objectValue;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setValueObject(Object value) {
            objectValue = value;
            valueSet = (value != null);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ObjectKeyframe clone() {
            ObjectKeyframe kfClone = new ObjectKeyframe(getValue(), objectValue);
            kfClone.setInterpolator(getInterpolator());
            return kfClone;
        }
    }

}
