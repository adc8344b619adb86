/*
 * Holds one Boolean flag set in the constructor; because it is boxed the flag can be null, and
 * this class is not Serializable.
 */
package com.syberix.qifan.databean.bus;

public class PublishedMusicBean {
    private Boolean is_piblished;

    public PublishedMusicBean(Boolean isSuccess){
        this.is_piblished = isSuccess;
    }

    public Boolean getIs_piblished() {
        return is_piblished;
    }

    public void setIs_piblished(Boolean is_piblished) {
        this.is_piblished = is_piblished;
    }
}
