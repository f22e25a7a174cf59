/*
 * Converts JSON array text to a Java List with a Moshi adapter built once per converter: kind 1
 * gives a List of String, and any other kind gives a List of Long.
 */
package app.json2;

import com.squareup.moshi.Moshi;
import json.ChatDao;
import com.squareup.moshi.JsonAdapter;

import jsonutil.JsonAdapterFactory;

import java.util.List;

public final class ChatJsonConverter {

	public final int kind;
	public final JsonAdapter adapter;
	public ChatJsonConverter(int stringListAdapter) {
		super();
		this.kind = stringListAdapter;
		if (stringListAdapter != 1) {
			Moshi.Builder builder2 = new Moshi.Builder();
			// A new Moshi instance is built for each converter, so instances share no adapters.
			this.adapter = new Moshi(builder2).adapter(ChatDao.newParameterizedType(List.class, Long.class), JsonAdapterFactory.noAnnotations, null);
		} else {
			Moshi.Builder builder = new Moshi.Builder();
			this.adapter = new Moshi(builder).adapter(ChatDao.newParameterizedType(List.class, String.class), JsonAdapterFactory.noAnnotations, null);
		}
	}

	public final List fromJson(String json) {
		List list;
		list = null;
		// Null input returns null rather than an empty list.
		if (this.kind != 0) {
			if (json != null) {
				list = (List) this.adapter.fromJson(json);
			}
		} else {
			if (json != null) {
				list = (List) this.adapter.fromJson(json);
			}
		}
		return list;
	}
}
