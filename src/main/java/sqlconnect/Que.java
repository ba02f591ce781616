/*
 * Reads rows into lists of strings, using the Item registered in Database.Maps to decide which
 * columns to fetch and how to read each one. QueryAll scans a whole table with a plain statement,
 * while QueryBook runs a parameterised join that finds the books read by the students with a given
 * name. Both print errors instead of throwing and return the rows collected so far, which is an
 * empty list for an unknown table in QueryAll.
 */
package sqlconnect;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class Que {
    /**
     * INT columns are read with getInt, so SQL NULL becomes "0"; other columns go through
     * getString and String.valueOf, so NULL becomes "null".
     */
    private static ArrayList<String> getAttribute(Item item,ResultSet rs){//根据表结构读取当前行的各属性值
        ArrayList<String>arrayList=new ArrayList<>();
        try {
            for (int i = 0; i < item.size; ++i) {
                String key = item.key.get(i);
                String type = item.type.get(i);
                if (type.equals("INT")) {
                    arrayList.add(String.valueOf(rs.getInt(key)));
                } else {
                    arrayList.add(String.valueOf(rs.getString(key)));
                }
            }
        }catch (Exception e){
         throw new RuntimeException(e);//读取失败不返回残缺的行
        }
        return arrayList;
    }
    public static ArrayList<ArrayList<String>> QueryAll(String table){//查询某个表的所有信息
        ArrayList<ArrayList<String> >data=new ArrayList<>();
        if(!Database.Maps.containsKey(table)){
            System.err.println("没有找到该表");
            return data;
        }
        Item item=Database.Maps.get(table);
        String sqlQue="select * from "+table;//查询语句
        try{
            ResultSet rs=Database.state.executeQuery(sqlQue);
            while (rs.next()){
                data.add(getAttribute(item,rs));
           }

        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }
    public static ArrayList<ArrayList<String>> QueryBook(String name){
        ArrayList<ArrayList<String>> arrayLists=new ArrayList<>();
        String sqlQue="select book.bookno,bookname,author from book join readinghistory rh on book.bookno=rh.bookno join student on rh.sno=student.sno where sname=?";
        System.out.println(sqlQue);
        // Rows are read by the book Item's keys, so any key outside the three selected columns
        // makes getAttribute throw on the first row and the query is reported as failed with no
        // rows.
        Item item=Database.Maps.get("book");
        try (PreparedStatement ps=Database.state.getConnection().prepareStatement(sqlQue)) {
            ps.setString(1, name);
            ResultSet rs=ps.executeQuery();
            while (rs.next()){
                arrayLists.add(getAttribute(item,rs));
            }
        }catch (Exception e) {
            System.err.println("查询失败");
            e.printStackTrace();
        }

        return  arrayLists;
    }
}
