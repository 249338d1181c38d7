package unnamed;

public interface ResponseCallback<T, R> {

    /**
     * 数据响应
     * @param response 响应值
     */
    T onResponse(R response);
}
