/*
 * Holds the JDBC driver class name, connection URL and login used to reach the MySQL database.
 */
package sqlconnect;

class Constant {//数据库常量
    final static String mysql="com.mysql.cj.jdbc.Driver";
    final static String url="jdbc:mysql://203.0.113.10:3306/tushuxiaoshou";
    final static String user="root";
    final static String passwd="YOUR_PASSWORD";
}
