/*
 * Bean for one comment with a getter and setter for each field, plus parseComment, which turns a
 * reply's rows array into a list of comments. It is Serializable and keeps its creation time as a
 * Date, while picPathList is a single String rather than a list.
 */
package com.tormevex.android.gugu.pojo;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

// 评论
public class Comment implements Serializable {
	private Integer id;
	private Integer objectId; // 被评论对象的 id
	private Long objectOrgId;
	private Long objectSourceId; // 商品 id
	private Integer parentId;
	private String parentUname;
	private String memberName;
	private String context; // 评论内容
	private String level; // 见 CommentLevent
	private String picPathList;
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getObjectId() {
		return objectId;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public Long getObjectOrgId() {
		return objectOrgId;
	}

	public void setObjectOrgId(Long objectOrgId) {
		this.objectOrgId = objectOrgId;
	}

	public Long getObjectSourceId() {
		return objectSourceId;
	}

	public void setObjectSourceId(Long objectSourceId) {
		this.objectSourceId = objectSourceId;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getParentUname() {
		return parentUname;
	}

	public void setParentUname(String parentUname) {
		this.parentUname = parentUname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPicPathList() {
		return picPathList;
	}

	public void setPicPathList(String picPathList) {
		this.picPathList = picPathList;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	// 取响应中的 rows 数组；没有 rows 或解析失败时返回 null
	public static List<Comment> parseComment(JSONObject json) {
		// Null input or a reply without rows gives null instead of an empty list, so callers must
		// check for null.
		if (json != null && json.has("rows")) {
			try {
				// The org.json array is written back out as text and mapped onto Comment by
				// fastjson; errors thrown by fastjson are not the org.json JSONException caught
				// below, so they reach the caller.
				return JSON.parseArray(json.getJSONArray("rows").toString(), Comment.class);
			} catch (JSONException e) {
				// A rows value that is not an array throws from getJSONArray; it lands here, gets
				// printed, and the method falls through to return null.
				e.printStackTrace();
			}
		}
		return null;
	}
}
