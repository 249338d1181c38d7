package net.keep;

/**
 * 常驻通知栏配置（BucketConfig 持有，NotificationHelper 使用）
 */
public class NotificationConfig {
}
