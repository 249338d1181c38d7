package unnamed;

/**
 * 基础常量接口（ConfigStrings 继承）
 */
public interface BaseConstants {
}
