/*
 * Gson target holding the list of reasons, each a FormField, under the reasons key.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReasonsResponse {

	@SerializedName("reasons")
	public ArrayList<FormField> reasons;
}
