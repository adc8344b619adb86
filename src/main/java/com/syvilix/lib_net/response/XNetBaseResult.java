package com.syvilix.lib_net.response;

import com.google.gson.annotations.SerializedName;
import com.syvilix.lib_net.XNetConst;
import com.syvilix.lib_net.bean.VersionBean;

import java.io.Serializable;

/**
 * The envelope of every answer of the server: {"status": 200, "message": "...", "data": ...}, with
 * "version" when the server asks for an update (status 398/399). The payload is read as apiData.
 */
public class XNetBaseResult<T> implements Serializable {
    private int status;
    private String message;
    private VersionBean version;
    @SerializedName("data")
    private T apiData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VersionBean getVersion() {
        return version;
    }

    public T getApiData() {
        return apiData;
    }

    /**
     * Only XNetConst.NET_SEC (200) counts as success.
     */
    public boolean isSec() {
        return status == XNetConst.NET_SEC;
    }

    @Override
    public String toString() {
        return "XNetBaseResult{status=" + status + ", message='" + message + "', data=" + apiData + "}";
    }
}
