/*
 * Holds a department record with its id, name, validity flag and member list, plus a nested user
 * bean with a login name, real name, phone and a display string of role names. Both classes only
 * store and return values, with no checks or derived fields.
 */
package com.tormevex.android.gugu.pojo;

import java.util.List;

// 互教部门及其成员
public class HjjDepart {
	private String id;
	private String name;
	private boolean valid;
	/**
	 * The setter keeps the caller's list reference and the getter returns that same instance, so
	 * changes made through either side show on the other. It is null until set.
	 */
	private List<HjjUser> users;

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

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public List<HjjUser> getUsers() {
		return users;
	}

	public void setUsers(List<HjjUser> users) {
		this.users = users;
	}

	/**
	 * Static nested bean, so it can be created without a department instance. Its fields stay null
	 * until set.
	 */
	public static class HjjUser {
		private String username;
		private String realname;
		/**
		 * The spelling is used as it stands, and the accessors getCellpone and setCellpone follow
		 * it, so renaming only the field would leave them out of step.
		 */
		private String cellpone;
		private String roleNamesDisplay;

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getRealname() {
			return realname;
		}

		public void setRealname(String realname) {
			this.realname = realname;
		}

		public String getCellpone() {
			return cellpone;
		}

		public void setCellpone(String cellpone) {
			this.cellpone = cellpone;
		}

		public String getRoleNamesDisplay() {
			return roleNamesDisplay;
		}

		public void setRoleNamesDisplay(String roleNamesDisplay) {
			this.roleNamesDisplay = roleNamesDisplay;
		}
	}
}
