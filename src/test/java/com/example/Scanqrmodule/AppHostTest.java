package com.example.Scanqrmodule;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start places every widget, hands the example todo list to the module and shows it. */
@RunWith(RobolectricTestRunner.class)
public class AppHostTest {
    @Test
    public void startShowsTheExampleListOnTheWidgets() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        AppHost.start("examples/todo.json", new PrintStream(bytes, true, "UTF-8"));
        String out = bytes.toString(StandardCharsets.UTF_8.name());
        assertTrue(out, out.contains("processData_todoList: 处理完成"));
        // The newline and four-space indent match how start prints each row under its widget line.
        assertTrue(out, out.contains("widget_xuanshang #108: [刷新]\n    [待办, 读书, 5积分, 计时, 打卡]\n    [计量, 跑步, 50/100"));
        assertTrue(out, out.contains("NewAppWidget2 #102: [小组件]"));
    }
}
