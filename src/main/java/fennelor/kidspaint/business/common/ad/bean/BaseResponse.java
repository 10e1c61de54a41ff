/*
 * Generic response wrapper whose fields have no setters or constructor, so they are filled
 * reflectively when a response is parsed and are read through the getters.
 */
package fennelor.kidspaint.business.common.ad.bean;

/**
 * 接口通用返回：code 为 0 表示成功，result 为数据
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
