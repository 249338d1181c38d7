/*
 * Sends report data to the server named by InfocAgent.getChannel() in three ways: a single HTTP
 * POST, one gzip-compressed bulk POST built from a directory of files, or raw bytes over TCP to
 * port 6508 on the same host. A lazily created singleton owns the thread pool that runs bulk and
 * socket uploads. A shared lock makes bulk uploads run one at a time. In every route, success
 * means CommonResult2.parse gives result 1. Files that were sent are then deleted, and files that
 * failed are passed to InfocFileUtils.rotateFileWithIndex.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * 把数据上报服务器
 */
public class ReportUploader {


    String serverUrl;
    /**
     * An unbounded LinkedBlockingQueue never rejects, and ThreadPoolExecutor only grows past its
     * core size on rejection, so this pool stays at two threads and further tasks wait in order.
     */
    public ThreadPoolExecutor executor;
    /**
     * Held for the whole of each bulk upload, so bulk tasks run one after another.
     */
    private final Object lock = new Object();
    private static ReportUploader instance;
    private String host;

    private ReportUploader() {
        serverUrl = InfocAgent.getChannel();
        // With no channel set, construction stops here and host and executor stay null.
        if (TextUtils.isEmpty(serverUrl)) {
            InfocLog.logFatal("请设置服务器地址");
            return;
        }

        // The channel must contain "://"; the piece after it becomes the socket host.
        host = InfocAgent.getChannel().split("://")[1];
        executor = new ThreadPoolExecutor(2, 6,
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public static ReportUploader getInstance() {
        if (instance == null) {
            synchronized (ReportUploader.class) {
                if (instance == null) {
                    instance = new ReportUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 向url发送一个post请求
     *
     * @param url      post的地址
     * @param data     post的数据
     * @param callback 发送结果的回调
     * @return 是否成功
     */
    static boolean postRequest(String url, byte[] data, UploadCallback callback) {

        // Null data returns false at once, without calling the callback.
        if (null == data) {
            return false;
        }
        boolean success = false;
        HttpURLConnection conn = null;
        try {
            if (url.startsWith("https:")) {
                conn = (HttpsURLConnection) new URL(url).openConnection();
            } else {
                conn = (HttpURLConnection) new URL(url).openConnection();
            }
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(60000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); // 设置内容类型

            conn.connect();
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.flush();
            out.close();

            // 读取响应
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));

            String lines;
            String result = "";
            int kMaxLine = 5;
            int nCount = 0;
            // 读取响应的前面5行
            while (nCount < kMaxLine && (lines = reader.readLine()) != null) {
                lines = result + lines;
                lines = lines + "\r\n";
                result = lines;
                nCount++;
            }

            reader.close();
            CommonResult2 commonResult2 = CommonResult2.parse(result);
            // An unparsable body, any result other than 1, or an exception from the connection all
            // leave success false.
            if (commonResult2 != null && commonResult2.result == 1) {
                success = true;
                InfocLog.debug("result： " + result);
            } else {
                InfocLog.error("result： " + result);
            }
        } catch (Exception e) {
            InfocLog.logException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // The callback runs on the calling thread after disconnect; onFailure receives the same
        // bytes that were sent.
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure(data);
            }
        }

        return success;
    }

    /**
     * 批量上报目录下的数据文件
     */
    public final void uploadBulk(final File dir, final Releasable callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Logged before taking the lock, so a bulk task queued behind another shows up
                // while it waits.
                InfocLog.debug("等待批量上报：" + dir.getAbsolutePath());

                synchronized (lock) {
                    InfocLog.debug("正在进行批量上报：" + dir.getAbsolutePath());
                    File[] datas = dir.listFiles();
                    // listFiles gives null when dir is not a readable directory; that case and an
                    // empty directory both release at once.
                    if (datas == null || datas.length == 0) {
                        InfocLog.debug("数据为空，无需上报");
                        if (callback != null) {
                            callback.release();
                        }
                        return;
                    }
                    // Directory paths containing "encrypt" are sent file by file over the socket;
                    // all other directories are joined into one compressed POST.
                    boolean isEncrypt = dir.getAbsolutePath().contains("encrypt");
                    int sendIntervalDays = InfocAgent.getSendIntervalDays();
                    int storageDays = InfocAgent.getStorageDays();

                    // 64 << 10 = 65,536 bytes, the most uncompressed data one bulk request
                    // carries.
                    final int contentLen = 64 << 10;

                    int totalLen = 0;
                    int leftLen = contentLen;

                    ArrayList<File> contents = new ArrayList<>();
                    ByteBuffer bb = ByteBuffer.allocate(contentLen);


                    for (final File item : datas) {
                        if (leftLen <= 0) {
                            InfocLog.debug("数据已经达到32K，不再追加");
                            break;
                        }

                        if (!item.isFile()) {
                            InfocLog.debug("!ich.isFile()");
                            continue;
                        }


                        //检查文件是否过期
                        if (InfocFileUtils.isFileExpired(item, sendIntervalDays, storageDays)) {
                            boolean deleteResult = item.delete();
                            InfocLog.debug(" 文件已过期: " + item.getName() + "   ,delete :" + deleteResult);
                            continue;
                        }
                        byte[] buffer = null;
                        try {
                            buffer = InfocFileUtils.readFileBytes(item);
                        } catch (IOException e) {
                            InfocLog.logException(e);
                        }
                        if (buffer == null || buffer.length == 0) {
                            InfocLog.debug(item.getName() + "文件数据为空");
                            continue;
                        }

                        if (isEncrypt) {
                            //加密文件直接进行上报
                            uploadViaSocket(buffer, new UploadCallback() {
                                @Override
                                public void onSuccess() {
                                    boolean del = item.delete();
                                    InfocLog.debug("上报缓存加密数据：" + item.getName() + "成功，删除：" + del);
                                }

                                @Override
                                public void onFailure(byte[] content) {
                                    InfocFileUtils.rotateFileWithIndex(item);
                                    InfocLog.debug("上报缓存加密数据：" + item.getName() + "失败");
                                }
                            });
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                InfocLog.logException(e);
                            }
                        } else {
                            // Stops at the first file that does not fit instead of skipping it.
                            // With 65,536 bytes free, files of 40,000 and 30,000 bytes take the
                            // first and leave 25,536, then break, so the second waits for a later
                            // run.
                            if (buffer.length > leftLen) {
                                InfocLog.debug("数据已经达到32K，不再追加");
                                break;
                            }
                            leftLen -= buffer.length;
                            bb.put(buffer);
                            totalLen += buffer.length;
                            contents.add(item);
                        }
                    }

                    // Moves the position back to 0 so that get reads the totalLen bytes that were
                    // just written.
                    bb.rewind();

                    // Encrypted runs release after two seconds, without waiting for the socket
                    // results.
                    if (isEncrypt) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            InfocLog.logException(e);
                        }
                        if (callback != null) {
                            callback.release();
                        }
                        return;
                    }


                    if (totalLen == 0) {
                        InfocLog.debug("批量上报数据为空，无需上报");
                        if (callback != null) {
                            callback.release();
                        }
                        return;
                    } else {
                        byte[] dataArr = new byte[totalLen];
                        bb.get(dataArr);

                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        try {
                            GZIPOutputStream gzip = new GZIPOutputStream(byteArrayOutputStream);
                            gzip.write(dataArr);
                            gzip.close();

                            dataArr = byteArrayOutputStream.toByteArray();
                            boolean resp = true;
                            if (null == dataArr) {
                                InfocLog.debug("获取数据为null");
                                resp = false;
                            } else {
                                InfocLog.debug("批量上报数据条数：" + contents.size() + "  原始数据大小：" + totalLen + "  压缩后数据大小：" + dataArr.length);
                                // Bulk posts pass no callback; the return value alone decides
                                // whether the batched files are deleted or rotated.
                                resp = postRequest(serverUrl + "/bulk/v2/", dataArr, null);
                            }
                            if (resp) {
                                InfocLog.debug("批量上报成功");
                                for (File ich : contents) {
                                    boolean ok = ich.delete();
                                    if (!ok) {
                                        InfocLog.debug("删除数据失败" + ich.getName());
                                    }
                                }
                            } else {
                                InfocLog.debug("批量上报失败");
                                for (File ich : contents) {
                                    InfocFileUtils.rotateFileWithIndex(ich);
                                }
                            }

                            byteArrayOutputStream.close();
                        } catch (IOException e) {
                            InfocLog.logException(e);
                        }
                    }

                    // 上报完成后，等待1s
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        InfocLog.logException(e);
                    }

                    // Each of the four normal exits calls release once, and every one does so
                    // while still holding lock.
                    if (callback != null) {
                        callback.release();
                    }

                }
            }
        });
    }

    public final void uploadViaSocket(final byte[] buffer, final UploadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean flag = false;
                Socket client = null;
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Port 6508 on the host taken from the channel; reads time out after 60
                    // seconds.
                    client = new Socket(host, 6508);
                    client.setSoTimeout(60000);
                    out = client.getOutputStream();
                    out.write(buffer);
                    out.flush();

                    in = client.getInputStream();
                    // The reply starts with one length byte, masked to 0–255 so that 0xFF means
                    // 255, followed by that many UTF-8 bytes.
                    byte[] t = new byte[1];
                    in.read(t);
                    byte[] d = new byte[t[0] & 0xff];
                    in.read(d);
                    String content = new String(d, Charset.forName("UTF-8"));
                    InfocLog.debug("result： " + content);
                    CommonResult2 commonResult2 = CommonResult2.parse(content);
                    if (commonResult2 != null && commonResult2.result == 1) {
                        flag = true;
                    }

                } catch (Exception e) {
                    InfocLog.logException(e);
                } finally {
                    try {
                        if (out != null)
                            out.close();

                        if (in != null)
                            in.close();

                        if (client != null) {
                            client.close();
                        }
                    } catch (Exception e) {
                        InfocLog.logException(e);
                    }
                }
                // Runs after the streams and socket are closed; onFailure gets back the original
                // buffer.
                if (callback != null) {
                    if (flag) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(buffer);
                    }
                }
            }
        });
    }
}
