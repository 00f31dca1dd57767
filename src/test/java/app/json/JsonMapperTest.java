package app.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMapperTest {

    public enum Kind { WASH, COOK }

    public static class Chores {
        public List<String> names;
        public Set<Integer> days;
        public Kind[] kinds;
        public Date due;
        public Map<String, Integer> scores;
        public String note;
    }

    public static class Week {
        public static final long serialVersionUID = 1L;
        public static Week last;
        public transient String draft = "unsaved";
        public int[] counts;
    }

    @Test
    public void writesPrimitiveArraysAndOnlyInstanceFields() throws Exception {
        Week week = new Week();
        week.counts = new int[]{2, 0, 5};
        Week.last = week;
        // Static and transient fields are skipped, so the encoded text holds only counts.
        assertEquals("{\"counts\":[2,0,5]}", new JSONObject((Map) JsonEncoder.serialize(week)).toString());

        // last and serialVersionUID in the JSON must be ignored on decoding, so Week.last still
        // points at the same week.
        Week back = JsonDecoder.fromJson(new JSONObject("{\"counts\":[2,0,5],\"last\":{},\"serialVersionUID\":1}"), Week.class);
        assertArrayEquals(week.counts, back.counts);
        // Week has no equals, so this checks identity.
        assertEquals(week, Week.last);
    }

    @Test
    public void encodesAndDecodesAnObjectTree() throws Exception {
        Chores chores = new Chores();
        chores.names = Arrays.asList("dishes", "floor");
        // The expected [1,3] follows the HashSet's iteration order, not insertion order.
        chores.days = new HashSet<>(Arrays.asList(3, 1));
        chores.kinds = new Kind[]{Kind.WASH, Kind.COOK};
        // Dates encode as epoch milliseconds.
        chores.due = new Date(1700000000000L);
        chores.scores = Collections.singletonMap("ann", 3);

        String json = new JSONObject((Map) JsonEncoder.serialize(chores)).toString();
        // Keys come out alphabetical, and the null note is omitted; decoding leaves it null.
        assertEquals("{\"days\":[1,3],\"due\":1700000000000,\"kinds\":[\"WASH\",\"COOK\"],\"names\":[\"dishes\",\"floor\"],\"scores\":{\"ann\":3}}", json);

        Chores back = JsonDecoder.fromJson(new JSONObject(json), Chores.class);
        assertEquals(chores.names, back.names);
        assertEquals(chores.days, back.days);
        assertArrayEquals(chores.kinds, back.kinds);
        assertEquals(chores.due, back.due);
        assertEquals(chores.scores, back.scores);
        assertEquals(null, back.note);
    }
}
