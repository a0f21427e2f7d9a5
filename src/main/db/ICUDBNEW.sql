CREATE TABLE t(x); PRAGMA user_version=1;
