/*
 * Gson-bound record pairing a trigger id with an insert id, both read back through getters.
 */
package sdk.insert.io.model;

import com.google.gson.annotations.SerializedName;

public class TriggerInsertLink {

	@SerializedName("triggerId")
	public int triggerId;
	@SerializedName("insertId")
	public int insertId;

	public int getTriggerId() {
		return triggerId;
	}

	public int getInsertId() {
		return insertId;
	}
}
