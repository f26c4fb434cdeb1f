/*
 * Mutable holder for one joke row: JokeRepository.queryJokes returns these, and callers read title
 * and content back through the getters; fields stay null, and id 0, until a setter runs.
 */
package com.renvivo.appjoke;

/**
 * One row of tblJokeInfo.
 */
public final class JokeItem {
	private int id;
	private String title;
	private String content;

	public final void setId(int id) {
		this.id = id;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}
}
