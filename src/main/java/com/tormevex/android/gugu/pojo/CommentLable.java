/*
 * Links one label to one comment by their ids, with a row id of its own; all three are Integer and
 * stay null until set.
 */
package com.tormevex.android.gugu.pojo;

public class CommentLable {
	private Integer id;
	private Integer lableId;
	private Integer commentId;
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getId() {
		return id;
	}
	public void setLableId(Integer lableId) {
		this.lableId = lableId;
	}
	public Integer getLableId() {
		return lableId;
	}
	public void setCommentId(Integer commentId) {
		this.commentId = commentId;
	}
	public Integer getCommentId() {
		return commentId;
	}
}
