/*
 * Mutable 3D vector of doubles. The static helpers write into a caller-supplied result, so callers
 * can reuse objects instead of allocating. perpendicular chains dominantAxis, setComponent, cross
 * and normalize to build a unit vector at right angles to its input.
 */
package unnamed;

/**
 * 三维向量
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3() {

    }

    /**
     * 点乘
     */
    public static double dot(Vector3 a, Vector3 b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    /**
     * @param result  将结果放入这个传入的参数
     */
    public static void add(Vector3 a, Vector3 b, Vector3 result) {
        result.set(a.x + b.x, a. y + b.y, a.z + b.z);
    }

    /**
     * Returns 0, 1 or 2 for the component with the largest magnitude, and ties go to the later
     * axis. For example, (3, 3, 1) gives 1 and (2, 0, 2) gives 2.
     */
    public static int dominantAxis(Vector3 vector) {
        double x = Math.abs(vector.x);
        double y = Math.abs(vector.y);
        double z = Math.abs(vector.z);

        int axis = 2;

        if (x > y) {
            axis = x > z ? 0 : 2;
        } else {
            axis = y > z ? 1 : 2;
        }

        return axis;
    }

    public static void perpendicular(Vector3 vector, Vector3 result) {
        // Picks the axis just before the dominant one, wrapping -1 to 2, so the unit axis is never
        // the dominant axis. For (0, 0, 5) the dominant axis is 2, so the unit axis is 1. The
        // cross product (0,0,5)×(0,1,0) is (-5, 0, 0), which normalizes to (-1, 0, 0).
        int axis = dominantAxis(vector) - 1;
        axis = (axis<0) ? 2 : axis;
        result.setZero();
        result.setComponent(axis, 1);
        // Passing result as both input and output works, because cross reads every component into
        // locals before it writes.
        Vector3.cross(vector, result, result);
        result.normalize();
    }

    public void setZero() {
        this.x = this.y = this.z =0;
    }

    public static void subtract(Vector3 a, Vector3 b, Vector3 result) {
        result.set(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    public static void cross(Vector3 a, Vector3 b, Vector3 result) {
        double crossX = a.y * b.z - a.z * b.y;
        double crossY = a.z * b.x - a.x * b.z;
        double crossZ = a.x * b.y - a.y * b.x;
        result.set(crossX, crossY, crossZ);
    }

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setComponent(int axis, double value) {
        if (axis == 0) {
            this.x = value;
        } else if (axis == 1) {
            this.y = value;
        } else {
            this.z = value;
        }
    }

    public void copyFrom(Vector3 source) {
        this.x = source.x;
        this.y = source.y;
        this.z = source.z;
    }

    public void scale(double scale) {
        this.x *= scale;
        this.y *= scale;
        this.z *= scale;
    }

    public void normalize() {
        double length = length();
        // A zero-length vector is left unchanged, so perpendicular of a zero vector returns the
        // zero vector.
        if (length != 0) {
            double length_1 = 1 / length;
            this.scale(length_1);
        }
    }

    public double length() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    @Override
    public String toString() {
        return "{ " + Double.toString(x) + ", " +  Double.toString(y) + ", " + Double.toString(z) + " }";
    }


}
