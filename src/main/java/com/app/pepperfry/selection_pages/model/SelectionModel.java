/*
 * Top-level data for a selection page, filled by Gson. The lists start empty, so a JSON object
 * that leaves out those keys still gives non-null lists, and isByBrand tells callers which layout
 * the page uses.
 */
package com.app.pepperfry.selection_pages.model;

import com.app.pepperfry.ar_view.model.ArCardData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SelectionModel {

	@SerializedName("categoryName")
	public String categoryName;
	@SerializedName("layout")
	private String layout;
	@SerializedName("cmsBlock")
	private List<Object> cmsBlock = new ArrayList<>();
	@SerializedName("arView")
	public ArrayList<ArCardData> arView = new ArrayList<>();
	@SerializedName("subCategoryData")
	public List<SelectionSubCategory> subCategoryData = new ArrayList<>();

	public final boolean isByBrand() {
		// The comparison ignores case, and a null layout gives false because equalsIgnoreCase
		// returns false for null.
		return "by brand".equalsIgnoreCase(layout);
	}

	@Override
	public String toString() {
		return "SelectionModel{" +
				", cmsBlock=" + cmsBlock +
				", arView=" + arView +
				", subCategoryData=" + subCategoryData +
				", layout='" + layout + '\'' +
				", categoryName='" + categoryName + '\'' +
				'}';
	}
}
