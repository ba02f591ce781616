#!/usr/bin/env bash
# 安装并启动本机 MariaDB,让 root 以 Constant.passwd 经 TCP 登录,建库 tushuxiaoshou 并载入表结构;可重复运行
set -e
cd "$(dirname "$0")"
if [ ! -x /etc/init.d/mariadb ]; then apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server; fi
service mariadb start
pw=$(sed -n 's/.*passwd="\(.*\)";/\1/p' ../src/main/java/sqlconnect/Constant.java)
mariadb -e "ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('$pw');
CREATE DATABASE IF NOT EXISTS tushuxiaoshou CHARACTER SET utf8mb4;"
mariadb tushuxiaoshou < tushuxiaoshou.sql
