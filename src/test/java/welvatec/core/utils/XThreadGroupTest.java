/*
 * Builds a thread group with two subgroups and two threads, each pair made in reverse name order,
 * and checks that XThreadGroup.flatten lists the group, then its subgroups, then its threads, each
 * sorted by name and one level deeper.
 */
package welvatec.core.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class XThreadGroupTest {

    @Test
    public void flattenListsGroupThenSubgroupsThenThreadsByName() throws Exception {
        ThreadGroup group = new ThreadGroup("XThreadGroupTest");
        ThreadGroup subB = new ThreadGroup(group, "sub-b");
        ThreadGroup subA = new ThreadGroup(group, "sub-a");
        // The latch keeps both threads alive while flatten runs; the finally block releases and
        // joins them even when an assertion fails.
        CountDownLatch latch = new CountDownLatch(1);
        Runnable waiter = () -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        };
        Thread threadB = new Thread(group, waiter, "thread-b");
        Thread threadA = new Thread(group, waiter, "thread-a");
        threadB.start();
        threadA.start();
        try {
            List<XThreadGroup.Element> elements = XThreadGroup.flatten();
            int start = 0;
            // The group's place in the whole list is not known, so it is searched for; if it is
            // absent, get throws IndexOutOfBoundsException.
            while (elements.get(start).getThreadGroup() != group) {
                start++;
            }
            int depth = elements.get(start).getDepth();
            List<Object> listed = new ArrayList<Object>();
            // Takes the four entries that follow the group's own entry.
            for (XThreadGroup.Element element : elements.subList(start + 1, start + 5)) {
                assertEquals(depth + 1, element.getDepth());
                // An entry with a thread is recorded as that thread, any other as its thread
                // group.
                listed.add(element.getThread() != null ? element.getThread() : element.getThreadGroup());
            }
            // subA comes before subB, though it was made later, because entries are ordered by
            // name.
            assertEquals(List.of(subA, subB, threadA, threadB), listed);
        } finally {
            latch.countDown();
            threadA.join();
            threadB.join();
        }
    }
}
