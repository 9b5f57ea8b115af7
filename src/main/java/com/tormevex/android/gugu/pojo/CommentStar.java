/*
 * Stores one score on an order comment, tying starId and the comment id to the star value; all
 * fields are nullable Integers and star has no range check here.
 */
package com.tormevex.android.gugu.pojo;

//订单评论打分内容
public class CommentStar {
	private Integer id;
	private Integer starId;
	private Integer commentId; 	//评论ID
	private Integer star;   	//评论分数
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getId() {
		return id;
	}
	public void setStarId(Integer starId) {
		this.starId = starId;
	}
	public Integer getStarId() {
		return starId;
	}
	public void setCommentId(Integer commentId) {
		this.commentId = commentId;
	}
	public Integer getCommentId() {
		return commentId;
	}
	public void setStar(Integer star) {
		this.star = star;
	}
	public Integer getStar() {
		return star;
	}
}
