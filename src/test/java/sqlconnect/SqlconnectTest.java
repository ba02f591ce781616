/*
 * Runs import, insert, query, print, update and delete calls against a live database and checks
 * the rows read back; cleanup deletes through the shared state before closing it.
 */
package sqlconnect;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SqlconnectTest {//经 db.url 所指的本机服务器测试;只用大于900的编号,测完删去
    @Rule public TemporaryFolder tmp=new TemporaryFolder();

    @Before public void open() throws Exception { Database.init(); }

    @After public void clean() throws Exception {
        // Both tables are cleared: the import test fills Book by BookID, the others fill book by
        // bookno.
        Database.state.execute("delete from Book where BookID>900");
        Database.state.execute("delete from book where bookno>900");
        Database.state.execute("delete from student where sno>900");
        Database.state.execute("delete from readinghistory where sno>900");
        Database.close();
    }

    /**
     * Mutable ArrayList, so expected rows compare element by element with query results and fit
     * ArrayList parameters.
     */
    private static ArrayList<String> row(String... values) { return new ArrayList<>(Arrays.asList(values)); }

    private void write(String name,String text) throws Exception {
        File f=new File(tmp.getRoot(),name);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(),text);
    }

    @Test public void importsBooksFolder() throws Exception {
        // Each book file, named by its id, holds id, name, price and author; its .txt sibling
        // holds the text.
        write("小说/901","901 红楼梦 29.5 曹雪芹");
        write("小说/901.txt","贾宝玉 林黛玉");
        write("历史/902","902 史记 45.8 司马迁");
        write("历史/902.txt","纪传体");
        // list() gives no fixed order, so expected type numbers are read from this same listing
        // rather than written as constants.
        List<String> types=Arrays.asList(tmp.getRoot().list());//Main 按目录列出的顺序编号类型
        Main.main(new String[]{tmp.getRoot().getPath()});
        Database.init();
        List<ArrayList<String>> rows=Que.QueryAll("Book");
        // The row comes back as id, name, author, price, then the .txt text with a newline
        // appended, then the folder's index as type.
        assertTrue(rows.contains(row("901","红楼梦","曹雪芹","29.5","贾宝玉 林黛玉\n",String.valueOf(types.indexOf("小说")))));
        assertTrue(rows.contains(row("902","史记","司马迁","45.8","纪传体\n",String.valueOf(types.indexOf("历史")))));
    }

    @Test public void insertsAndQueriesRows() {
        Add.insert("student",row("901","张三"));
        assertTrue(Que.QueryAll("student").contains(row("901","张三")));
        // Inserting into a table that does not exist is expected not to throw, and querying it
        // yields an empty list.
        Add.insert("nosuchtable",row("901"));
        assertTrue(Que.QueryAll("nosuchtable").isEmpty());
    }

    @Test public void queriesBooksOfStudent() {
        Add.insert("student",row("901","测试甲"));
        Add.insert("student",row("902","测试乙"));
        Add.insert("book",row("901","红楼梦","曹雪芹"));
        Add.insert("book",row("902","史记","司马迁"));
        Add.insert("readinghistory",row("901","901"));
        Add.insert("readinghistory",row("902","902"));
        // Each student name yields only the book linked to it through readinghistory; an unknown
        // name yields nothing.
        assertEquals(List.of(row("901","红楼梦","曹雪芹")),Que.QueryBook("测试甲"));
        assertEquals(List.of(row("902","史记","司马迁")),Que.QueryBook("测试乙"));
        assertTrue(Que.QueryBook("测试丙").isEmpty());
    }

    @Test public void printsHeaderAndRows() {
        ByteArrayOutputStream out=new ByteArrayOutputStream();
        PrintStream old=System.out;
        System.setOut(new PrintStream(out,true,StandardCharsets.UTF_8));
        try { Database.Maps.get("book").print(new ArrayList<>(List.of(row("901","红楼梦","曹雪芹")))); } finally { System.setOut(old); }
        // Cells are left-aligned in 20 characters plus a space, headers read name(TYPE), and a
        // blank line ends the table.
        assertEquals(String.format("%-20s %-20s %-20s \n%-20s %-20s %-20s \n\n","bookno(INT)","bookname(VARCHAR)","author(VARCHAR)","901","红楼梦","曹雪芹"),out.toString(StandardCharsets.UTF_8));
    }

    @Test public void updatesNamedRow() {
        Add.insert("student",row("901","测试甲"));
        Add.insert("student",row("902","测试乙"));
        Upd.update("student","sno","901","sname","'测试丙'");
        List<ArrayList<String>> rows=Que.QueryAll("student");
        assertTrue(rows.contains(row("901","测试丙")));
        assertTrue(rows.contains(row("902","测试乙")));
    }

    @Test public void deletesNamedRow() {
        Add.insert("book",row("901","红楼梦","曹雪芹"));
        Add.insert("book",row("902","史记","司马迁"));
        Del.delete("book","bookno","901");
        List<ArrayList<String>> rows=Que.QueryAll("book");
        assertFalse(rows.contains(row("901","红楼梦","曹雪芹")));
        assertTrue(rows.contains(row("902","史记","司马迁")));
    }

    @Test public void filterPassesOperandsAndStopsInjection() {
        for (String s:new String[]{"BookID","12","29.5","'Tom'","'红楼梦'"}) assertEquals(s,SQLfilter.filter(s));
        Add.insert("student",row("901","测试甲"));
        Add.insert("student",row("902","测试乙"));
        // The quoted operand stays one string literal, 'x'' or ''1''=''1', so it matches no name.
        Del.delete("student","sname","'x' or '1'='1'");
        // Unquoted, this becomes 901or11; row 901 surviving to the check below shows nothing was
        // deleted.
        Del.delete("student","sno","901 or 1=1");
        Upd.update("student","sno","902 or 1=1","sname","'测试丙'");
        // The inner x'y\ becomes 'x''y\\' in SQL, so the stored name is exactly x'y\.
        Upd.update("student","sno","901","sname","'x'y\\'");//引号和反斜杠留在字符串里
        List<ArrayList<String>> rows=Que.QueryAll("student");
        assertTrue(rows.contains(row("901","x'y\\")));
        assertTrue(rows.contains(row("902","测试乙")));
    }
}
