/*
 * Gson-bound holder for one JSON link string.
 */
package sdk.insert.io.model;

import com.google.gson.annotations.SerializedName;

public class InsertLink {

	@SerializedName("link")
	public String link;

	public String getLink() {
		return link;
	}

}
