/*
 * Maps one row of the "messagepref" table: an id key and two text columns. MessageDBHelper stores
 * the disabled group and user id lists in those columns as "$"-joined strings, and it reads and
 * writes only the first row. The two public constants repeat the column names so callers can say
 * which list they mean.
 */
package com.easemob.cases.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "messagepref")
public class MessagePrefTable {
	
	@Column(name = "id", isId = true)
	private int id;
	
	@Column(name = "disabled_groups")
	private String disabledGroups;

	@Column(name = "disabled_ids")
	private String disabledIDs;

    /**
     * Matches the disabled_groups column name; MessageDBHelper compares against this constant to
     * choose the field to read or write.
     */
    public static final String COLUMN_NAME_DISABLED_GROUPS ="disabled_groups";

    public static final String COLUMN_NAME_DISABLED_IDS ="disabled_ids";
    
    

    public MessagePrefTable() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisabledGroups() {
        return disabledGroups;
    }

    public void setDisabledGroups(String disabledGroups) {
        this.disabledGroups = disabledGroups;
    }

    public String getDisabledIDs() {
        return disabledIDs;
    }

    public void setDisabledIDs(String disabledIDs) {
        this.disabledIDs = disabledIDs;
    }

	@Override
	public String toString() {
		return "MessagePrefTable{" +
				"id=" + id +
				", disabledGroups='" + disabledGroups + '\'' +
				", disabledIDs='" + disabledIDs + '\'' +
				'}';
	}
}
