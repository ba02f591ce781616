-- tushuxiaoshou 的表:Book 由 Main 导入;book、student、readinghistory 供 Que.QueryBook 查询
CREATE TABLE IF NOT EXISTS Book (BookID INT PRIMARY KEY, BookName VARCHAR(100), Author VARCHAR(100), Price DOUBLE, Introduce TEXT, Type INT);
CREATE TABLE IF NOT EXISTS book (bookno INT PRIMARY KEY, bookname VARCHAR(100), author VARCHAR(100));
CREATE TABLE IF NOT EXISTS student (sno INT PRIMARY KEY, sname VARCHAR(50));
CREATE TABLE IF NOT EXISTS readinghistory (sno INT, bookno INT);
