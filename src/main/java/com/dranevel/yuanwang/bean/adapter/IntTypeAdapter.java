/*
 * Gson type adapter that reads an Integer from a JSON boolean, number, string or null, and writes
 * it back as a plain number or JSON null.
 */
package com.dranevel.yuanwang.bean.adapter;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntTypeAdapter extends TypeAdapter<Integer> {
	public IntTypeAdapter() {
		super();
	}

	/**
	 * Maps null or empty to -1 and "true" or "false" in any letter case to 1 or 0, then tries a
	 * decimal parse: "42" gives 42, while "4.2" or " 42" fail and give -1.
	 */
	public static int toInteger(String num) {
		if (TextUtils.isEmpty(num)) return -1;
		if (num.equalsIgnoreCase("true")) {
			return 1;
		} else if (num.equalsIgnoreCase("false")) {
			return 0;
		} else if (num.equals("1")) {
			return 1;
		} else if (num.equals("0")) {
			return 0;
		}
		try {
			return Integer.parseInt(num);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	@Override
	public void write(JsonWriter out, Integer value) throws IOException {
		if (value == null)
			out.nullValue();
		else
			out.value(value);
	}

	@Override
	public Integer read(JsonReader in) throws IOException {
		JsonToken jsonToken = in.peek();
		switch (jsonToken) {
			case BOOLEAN:
				return in.nextBoolean() ? 1 : 0;
			case NULL:
				in.nextNull();
				return null;
			case STRING:
				String stringValue = in.nextString();
				return toInteger(stringValue);
			// nextInt throws NumberFormatException when the number has a fraction or lies outside
			// int range.
			case NUMBER:
				return in.nextInt();
			default:
				throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + jsonToken);
		}
	}
}
