package com.obnenia.m;

/**
 * Answer with a payload; list answers also carry the total page count.
 */
public class BaseNewResponse<T> extends BaseResponse {
    private T data;
    private int totalPage;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
