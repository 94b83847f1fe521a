/*
 * Plain holder filled through its setters; it reads nothing itself and checks nothing. Its two
 * dates are Date objects, where Note keeps its dates as text. Only the id, username and the two
 * names can be read back through this class; the other fields have setters alone.
 */
package com.selrerel.notes.db;

import java.util.Date;

/**
 * One row of the users table, as UserList builds it from the UsersProvider cursor.
 */
public class User {
	public static final String LOG_TAG = "b-noted User";

	private Integer _id;
	private String username;
	private String password;
	private String email;
	private String firstname;
	private String lastname;
	private Date created;
	private Date changed;

	public Integer get_id() {
		return _id;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public void setChanged(Date changed) {
		this.changed = changed;
	}
}
