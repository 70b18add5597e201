/*
 * Holds one tbl_video row: an id, a name, a detail, a link and a thumbnail, all text, plus the
 * active flag. Unlike news and team rows it has no Myanmar fields.
 */
package com.bit.yufc.object;

import java.io.Serializable;

/**
 * One video row.
 */
@SuppressWarnings("serial")
public class VideoObj implements Serializable {

	/**
	 * Kept as text, although tbl_video declares id INTEGER.
	 */
	private String id;
	private String name;
	private String detail;
	private String link;
	private String thumb;
	private int active;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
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
		// Prints all six fields in declaration order.
		return "VideoObj [id=" + id + ", name=" + name + ", detail=" + detail + ", link=" + link
				+ ", thumb=" + thumb + ", active=" + active + "]";
	}
}
