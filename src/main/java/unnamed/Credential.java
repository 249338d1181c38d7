package unnamed;

import com.obraren.app.AppPrefs;

/**
 * 凭据信息类
 * 保存一个字符串值，并提供两个字符串常量
 */
public class Credential {
    /**
     * 凭据值
     */
    private String value;

    /**
     * 构造函数
     *
     * @param value 凭据值
     */
    public Credential(String value) {
        this.value = value;
    }

    /**
     * 获取凭据值
     *
     * @return 凭据值
     */
    public String getValue() {
        return value;
    }

    /**
     * 字符串常量
     */
    public interface Keys {

        String PRIMARY_KEY = AppPrefs.getStringValue("");

        String SECONDARY_KEY = AppPrefs.getStringValue("");

    }
}
