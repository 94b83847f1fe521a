CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata (locale) VALUES ('en_US');

CREATE TABLE users (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	username TEXT NOT NULL DEFAULT '',
	password TEXT DEFAULT '',
	email TEXT DEFAULT '',
	firstname TEXT DEFAULT '',
	lastname TEXT DEFAULT '',
	created TEXT,
	changed TEXT
);

CREATE TABLE config (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	user_id INTEGER NOT NULL DEFAULT 1,
	name TEXT NOT NULL,
	value TEXT,
	created TEXT,
	changed TEXT
);

CREATE TABLE colors (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	user_id INTEGER NOT NULL DEFAULT 1,
	name TEXT NOT NULL,
	colorCode TEXT,
	created TEXT
);

CREATE TABLE categories (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	user_id INTEGER NOT NULL DEFAULT 1,
	name TEXT NOT NULL DEFAULT '',
	color_id INTEGER DEFAULT 1,
	is_root INTEGER NOT NULL DEFAULT 0,
	created TEXT,
	changed TEXT
);

CREATE TABLE notes (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	user_id INTEGER NOT NULL DEFAULT 1,
	title TEXT DEFAULT '',
	content TEXT DEFAULT '',
	content_source TEXT DEFAULT '',
	category_id INTEGER DEFAULT 1,
	color_id INTEGER DEFAULT 1,
	type INTEGER NOT NULL DEFAULT 1,
	note_version INTEGER DEFAULT 2,
	isFavorite INTEGER NOT NULL DEFAULT 0,
	isEncrypted INTEGER NOT NULL DEFAULT 0,
	encryption_password TEXT DEFAULT '',
	password_hint TEXT DEFAULT '',
	created TEXT,
	changed TEXT
);

CREATE TABLE attachments (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	user_id INTEGER NOT NULL DEFAULT 1,
	owner_datastore TEXT,
	owner_id INTEGER,
	root_owner_id INTEGER,
	owner_path TEXT,
	attachment_type INTEGER,
	attachment_id INTEGER,
	_data TEXT,
	_size INTEGER,
	_display_name TEXT,
	mime_type TEXT,
	title TEXT,
	created TEXT,
	changed TEXT
);

CREATE TABLE tags (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	user_id INTEGER NOT NULL DEFAULT 1,
	name TEXT NOT NULL,
	created TEXT
);

CREATE TABLE tag_members (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	user_id INTEGER NOT NULL DEFAULT 1,
	tag_id INTEGER NOT NULL,
	note_id INTEGER NOT NULL,
	created TEXT
);

CREATE VIEW vNotes AS
	SELECT n._id AS _id, n._id AS root_owner_id, n.user_id AS user_id, n.title AS title, n.content AS content,
		n.content_source AS content_source, n.category_id AS category_id, n.color_id AS color_id, n.type AS type,
		n.note_version AS note_version, n.isFavorite AS isFavorite, n.isEncrypted AS isEncrypted,
		n.encryption_password AS encryption_password, n.password_hint AS password_hint, n.created AS created, n.changed AS changed,
		(SELECT count(a._id) FROM attachments a WHERE a.owner_id = n._id AND a.attachment_type = 1 AND a.user_id = n.user_id) AS comments,
		(SELECT count(p._id) FROM attachments p WHERE p.owner_id = n._id AND p.attachment_type = 3 AND p.user_id = n.user_id) AS pictures
	FROM notes n WHERE n.type = 1;

CREATE VIEW vAllNotes AS
	SELECT n._id AS _id,
		coalesce((SELECT r.root_owner_id FROM attachments r WHERE r.attachment_id = n._id AND r.attachment_type = 1 AND r.user_id = n.user_id), n._id) AS root_owner_id,
		n.user_id AS user_id, n.title AS title, n.content AS content,
		n.content_source AS content_source, n.category_id AS category_id, n.color_id AS color_id, n.type AS type,
		n.note_version AS note_version, n.isFavorite AS isFavorite, n.isEncrypted AS isEncrypted,
		n.encryption_password AS encryption_password, n.password_hint AS password_hint, n.created AS created, n.changed AS changed,
		(SELECT count(a._id) FROM attachments a WHERE a.owner_id = n._id AND a.attachment_type = 1 AND a.user_id = n.user_id) AS comments,
		(SELECT count(p._id) FROM attachments p WHERE p.owner_id = n._id AND p.attachment_type = 3 AND p.user_id = n.user_id) AS pictures
	FROM notes n;

CREATE VIEW vComments AS
	SELECT n._id AS _id, c.owner_id AS owner_id, c.root_owner_id AS root_owner_id, c.owner_path AS owner_path,
		n.user_id AS user_id, n.title AS title, n.content AS content,
		n.content_source AS content_source, n.category_id AS category_id, n.color_id AS color_id, n.type AS type,
		n.note_version AS note_version, n.isFavorite AS isFavorite, n.isEncrypted AS isEncrypted,
		n.encryption_password AS encryption_password, n.password_hint AS password_hint, n.created AS created, n.changed AS changed,
		(SELECT count(a._id) FROM attachments a WHERE a.owner_id = n._id AND a.attachment_type = 1 AND a.user_id = n.user_id) AS comments,
		(SELECT count(p._id) FROM attachments p WHERE p.owner_id = n._id AND p.attachment_type = 3 AND p.user_id = n.user_id) AS pictures
	FROM notes n JOIN attachments c ON c.attachment_id = n._id AND c.attachment_type = 1 AND c.user_id = n.user_id;

CREATE VIEW vCategories AS
	SELECT c._id AS _id, c.user_id AS user_id, c.name AS name, c.color_id AS color_id, c.is_root AS is_root,
		c.created AS created, c.changed AS changed,
		(SELECT count(n._id) FROM notes n WHERE n.category_id = c._id AND n.type = 1 AND n.user_id = c.user_id) AS notes
	FROM categories c;

CREATE VIEW vTags AS
	SELECT t._id AS _id, t.user_id AS user_id, t.name AS name, t.created AS created,
		(SELECT count(DISTINCT m.note_id) FROM tag_members m WHERE m.tag_id = t._id AND m.user_id = t.user_id) AS numberOfNotes
	FROM tags t;

CREATE VIEW vColors AS
	SELECT c._id AS _id, u._id AS user_id, c.name AS name, c.colorCode AS colorCode,
		(SELECT count(n._id) FROM notes n WHERE n.color_id = c._id AND n.type = 1 AND n.user_id = u._id) AS numberOfNotes
	FROM colors c, users u;

INSERT INTO users (_id, username, password, email, firstname, lastname, created, changed)
	VALUES (1, 'default', '', '', '', '', '2010/05/24 19:00:00', NULL);

INSERT INTO categories (_id, user_id, name, color_id, is_root, created) VALUES (1, 1, 'All Notes', 1, 1, '2010/05/24 19:00');

INSERT INTO colors (_id, user_id, name, colorCode, created) VALUES (1, 1, 'green', '#3A9D23', '2010/05/24 19:00');
INSERT INTO colors (_id, user_id, name, colorCode, created) VALUES (2, 1, 'orange', '#F28C28', '2010/05/24 19:00');
INSERT INTO colors (_id, user_id, name, colorCode, created) VALUES (3, 1, 'blue', '#2F6FD6', '2010/05/24 19:00');
INSERT INTO colors (_id, user_id, name, colorCode, created) VALUES (4, 1, 'purple', '#8E44AD', '2010/05/24 19:00');
INSERT INTO colors (_id, user_id, name, colorCode, created) VALUES (5, 1, 'red', '#D62F2F', '2010/05/24 19:00');
INSERT INTO colors (_id, user_id, name, colorCode, created) VALUES (6, 1, 'gold', '#D4A017', '2010/05/24 19:00');

INSERT INTO config (user_id, name, value, created, changed) VALUES (1, 'database_version', '1.2', '2010/05/24 19:00', '');
INSERT INTO config (user_id, name, value, created, changed) VALUES (1, 'last_db_change_script', '20', '2010/05/24 19:00', '');
INSERT INTO config (user_id, name, value, created, changed) VALUES (1, 'versionCode', '1', '2010/05/24 19:00', '');
INSERT INTO config (user_id, name, value, created, changed) VALUES (1, 'ANDROID_ID', '', '2010/05/24 19:00', '');
