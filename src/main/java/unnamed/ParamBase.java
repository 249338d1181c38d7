package unnamed;

/**
 * @Title ParamBase
 * @Description 参数基类
 */
public class ParamBase extends CodeValue {

    public static final int DEFAULT_CODE = 1;

    public ParamBase(int code) {
        super(code);
    }
}
