/*
 * Holds one tbl_news row: an id, the category it belongs to, a title and body in each language, a
 * thumbnail and the active flag. MainActivity loads lists of these, and NewsListFragment puts the
 * list in its arguments Bundle as a Serializable before passing it on to the detail pager.
 */
package com.bit.yufc.object;

import java.io.Serializable;

/**
 * One news item row; the mm_ fields hold the Myanmar text.
 */
@SuppressWarnings("serial")
public class NewsObj implements Serializable {

	/**
	 * Kept as text, although tbl_news declares news_id INTEGER.
	 */
	private String id;
	/**
	 * A category's text id, the same kind of value as CategoryObj's id and MainActivity's
	 * categoryId.
	 */
	private String category_id;
	private String title;
	private String mm_title;
	private String detail;
	private String mm_detail;
	/**
	 * Kept as text, like the thumb column of tbl_news.
	 */
	private String thumb;
	private int active;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCategory_id() {
		return category_id;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMm_title() {
		return mm_title;
	}
	public void setMm_title(String mm_title) {
		this.mm_title = mm_title;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getMm_detail() {
		return mm_detail;
	}
	public void setMm_detail(String mm_detail) {
		this.mm_detail = mm_detail;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public int getActive() {
		return active;
	}
	public void setActive(int active) {
		this.active = active;
	}

	@Override
	public String toString() {
		// Prints every field, including both full bodies, so the result can be long.
		return "NewsObj [id=" + id + ", category_id=" + category_id + ", title=" + title
				+ ", mm_title=" + mm_title + ", detail=" + detail + ", mm_detail=" + mm_detail
				+ ", thumb=" + thumb + ", active=" + active + "]";
	}
}
