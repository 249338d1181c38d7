/*
 * Generic holder pairing an int code with a value of type T. Both fields are mutable through
 * setters, and each constructor may leave one out, so code defaults to 0 or value to null.
 */
package unnamed;

/**
 * 携带 code 和 value 的包装类。
 */
public class CodeValue<T>
{
    protected int code;

    protected T   value;

    public CodeValue()
    {
    }

    public CodeValue(final T value)
    {
        this.value = value;
    }

    public CodeValue(final int code)
    {
        this(code, null);
    }

    public CodeValue(final int code, final T value)
    {
        this.code = code;
        this.value = value;
    }

    public T getValue()
    {
        return value;
    }

    public int getCode()
    {
        return code;
    }

    public void setValue(final T value)
    {
        this.value = value;
    }

    public void setCode(final int code)
    {
        this.code = code;
    }
}
