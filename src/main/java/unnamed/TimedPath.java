/*
 * Mutable bean that pairs a path string with a long timestamp; the no-argument constructor leaves
 * them at 0 and null until the setters run.
 */
package unnamed;

/**
 * 存储带时间戳的路径
 */

public class TimedPath {
    private long timestamp;
    private String path;

    public TimedPath() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public TimedPath(long timestamp, String path) {
        this.timestamp = timestamp;
        this.path = path;
    }
}
