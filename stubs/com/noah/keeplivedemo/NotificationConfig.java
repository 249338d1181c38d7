// Stand-in for the keep-alive library's notification config (com.noah.keeplivedemo), which BucketConfig only holds.
package com.noah.keeplivedemo;

public class NotificationConfig {
}
