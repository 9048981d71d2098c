/*
 * Holds one comment on a circle post: its id, the commenter's userId, name and avatar, the text,
 * and a createTime long. Fields are stored as set and default to null or 0.
 */
package com.tellalin.motor.entity.circle;

public class CircleCommentBean {

    private String id;
    private String userId;
    private String userName;
    private String avatar;
    private String content;
    /**
     * A plain long; this class fixes no unit for it.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
