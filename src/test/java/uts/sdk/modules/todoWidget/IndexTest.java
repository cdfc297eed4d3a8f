package uts.sdk.modules.todoWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.dcloud.uts.UTSArray;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;

/** The todoWidget functions as the uni-app x runtime calls them, on Android. */
public class IndexTest {
    private static final String UNSUPPORTED = "Android平台暂不支持此功能";

    private static TodoWidgetDataJSONObject data(boolean withTime) {
        TodoWidgetDataJSONObject data = new TodoWidgetDataJSONObject();
        data.setTodos(new UTSArray<>());
        data.setTotalCount(2);
        data.setCompletedCount(1);
        data.setTodayCount(1);
        if (withTime) {
            data.setLastUpdateTime("2024-10-20 08:00:00");
        }
        return data;
    }

    @Test
    public void everyFunctionAnswersAsWrittenForAndroid() {
        for (SyncResult result : new SyncResult[]{IndexKt.syncTodoToWidgetByJs(data(true)),
                IndexKt.updateTodoDataByJs(data(true)), IndexKt.registerTodoFormIdByJs("f1"),
                IndexKt.unregisterTodoFormIdByJs("f1")}) {
            assertFalse(result.getSuccess());
            assertEquals(UNSUPPORTED, result.getError());
        }
        for (CheckInResult result : new CheckInResult[]{IndexKt.checkInTodoByJs("a1"),
                IndexKt.toggleTodoStatusByJs("a1", true)}) {
            assertFalse(result.getSuccess());
            assertEquals(UNSUPPORTED, result.getError());
            assertNull(result.getTodoItem());
        }
        assertNull(IndexKt.getTodoDataByJs());
        UTSArray<String> ids = IndexKt.getAllTodoFormIdsByJs();
        assertTrue(ids.isEmpty());
        // Adds an item to one returned list, so a shared or cached array would show up as
        // non-empty on the next call.
        ids.add("changed by the caller");
        assertNotSame(ids, IndexKt.getAllTodoFormIdsByJs());
        assertTrue(IndexKt.getAllTodoFormIdsByJs().isEmpty());
    }

    @Test
    public void anArgumentWithAFieldNeverSetThrows() {
        // Reading the unset property throws before any unsupported answer is built.
        assertThrows(UninitializedPropertyAccessException.class, () -> IndexKt.syncTodoToWidgetByJs(data(false)));
        assertThrows(UninitializedPropertyAccessException.class, () -> IndexKt.updateTodoDataByJs(data(false)));
    }
}
