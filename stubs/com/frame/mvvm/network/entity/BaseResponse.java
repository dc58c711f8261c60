// Stands in for the maker's in-house MVVM library (com.frame.mvvm, not published): the envelope of the app's backend
// answers, filled by Gson. Java, so that Kotlin callers may read isCodeOk() both as a call and as a property.
package com.frame.mvvm.network.entity;

public class BaseResponse<T> {
    private int code = -1;
    private T data;

    public T getData() {
        return data;
    }

    // The backend answers code 0 on success
    public boolean isCodeOk() {
        return code == 0;
    }
}
