/*
 * Plain data holder that Gson fills from the JSON keys insertId, elementId, group and action, with
 * each field read back through a getter.
 */
package sdk.insert.io.model;

import com.google.gson.annotations.SerializedName;

import sdk.insert.io.actions.configurations.InsertGroup;

public class InsertAction2 {

	@SerializedName("insertId")
	public int insertId;
	@SerializedName("elementId")
	public String elementId;
	@SerializedName("group")
	public InsertGroup group;
	@SerializedName("action")
	public String action;

	public int getInsertId() {
		return insertId;
	}

	public String getElementId() {
		return elementId;
	}

	public InsertGroup getGroup() {
		return group;
	}

	public String getAction() {
		return action;
	}
}
