package unnamed;

/**
 * 上报结果回调
 */
public interface UploadCallback {
    void onSuccess();

    /**
     * @param content 未上报成功的数据
     */
    void onFailure(byte[] content);
}
