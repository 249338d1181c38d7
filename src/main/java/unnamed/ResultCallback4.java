package unnamed;

public interface ResultCallback4 {
    /**
     * 获取结果回调
     *
     * @param isSuccess true表示执行成功
     * @param message  执行结果信息
     */
    void onResult(boolean isSuccess, String message);
}
