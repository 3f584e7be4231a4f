package welvatec.core.utils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import welvatec.core.annotations.XDisallowInstantiation;

/**
 * Utility methods for ThreadGroup/Thread.
 */
@XDisallowInstantiation
public final class XThreadGroup {

    //
    /// Constructors
    //

    /**
     * Constructor.
     */
    private XThreadGroup() {}

    //
    /// Utility Methods
    //

    /**
     * Returns the root ThreadGroup of the current thread.
     *
     * @return The root ThreadGroup of the current thread.
     */
    public static ThreadGroup getRootThreadGroup() {
        // The root is the first ancestor whose parent is null.
        ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
        while (threadGroup.getParent() != null) {
            threadGroup = threadGroup.getParent();
        }
        return threadGroup;
    }

    /**
     * Returns an array of ThreadGroups that are active children of the specified ThreadGroup.
     *
     * @param threadGroup The ThreadGroup to fetch children for.
     * @param isRecursive Retrieves children of children ThreadGroups.
     * @return An array of ThreadGroups that are active children of the specified ThreadGroup.
     */
    public static ThreadGroup[] getThreadGroups(ThreadGroup threadGroup, boolean isRecursive) {
        // activeCount() is only an estimate, so 16 extra slots leave room for groups created in
        // the meantime.
        ThreadGroup[] threadGroupArray = new ThreadGroup[threadGroup.activeCount()+16];
        int nNumThreadGroups;
        // enumerate() drops entries beyond the array length, so a full result may be cut short.
        // The array is doubled and enumerated again until the count is below the length. For
        // example, activeCount 4 gives 20 slots, and a result of 20 retries with 40.
        for (
                nNumThreadGroups = threadGroup.enumerate(threadGroupArray, isRecursive);
                nNumThreadGroups >= threadGroupArray.length;
                nNumThreadGroups = threadGroup.enumerate(threadGroupArray, isRecursive)) {
            threadGroupArray = new ThreadGroup[threadGroupArray.length*2];
        }

        // Trim array
        threadGroupArray = Arrays.copyOf(threadGroupArray, nNumThreadGroups);

        // Alphabetize ThreadGroups
        Arrays.sort(threadGroupArray, new Comparator<ThreadGroup>() {
            // Sorting is by name only. Arrays.sort on objects is stable, so equal names keep their
            // enumeration order.
            @Override
            public int compare(ThreadGroup threadGroup1, ThreadGroup threadGroup2) {
                return threadGroup1.getName().compareTo(threadGroup2.getName());
            }
        });

        return threadGroupArray;
    }

    /**
     * Returns an array of ThreadGroups that are active children of the specified ThreadGroup.
     *
     * @param threadGroup The ThreadGroup to fetch children for.
     * @return An array of ThreadGroups that are active children of the specified ThreadGroup.
     */
    public static ThreadGroup[] getThreadGroups(ThreadGroup threadGroup) {
        return getThreadGroups(threadGroup, false);
    }

    /**
     * Returns an array of Threads that are active children of the specified ThreadGroup.
     *
     * @param threadGroup The ThreadGroup to fetch children for.
     * @param isRecursive Retrieves children of children ThreadGroups.
     * @return An array of Threads that are active children of the specified ThreadGroup.
     */
    public static Thread[] getThreads(ThreadGroup threadGroup, boolean isRecursive) {
        // Same sizing and retry rule as getThreadGroups: 16 spare slots, doubled while enumerate()
        // fills the array.
        Thread[] threadArray = new Thread[threadGroup.activeCount()+16];
        int nNumThreads;
        for (
                nNumThreads = threadGroup.enumerate(threadArray, isRecursive);
                nNumThreads >= threadArray.length;
                nNumThreads = threadGroup.enumerate(threadArray, isRecursive)) {
            threadArray = new Thread[threadArray.length*2];
        }

        // Trim array
        threadArray = Arrays.copyOf(threadArray, nNumThreads);

        // Alphabetize Threads
        Arrays.sort(threadArray, new Comparator<Thread>() {
            @Override
            public int compare(Thread thread1, Thread thread2) {
                return thread1.getName().compareTo(thread2.getName());
            }
        });

        return threadArray;
    }

    /**
     * Returns an array of Threads that are active children of the specified ThreadGroup.
     *
     * @param threadGroup The ThreadGroup to fetch children for.
     * @return An array of Threads that are active children of the specified ThreadGroup.
     */
    public static Thread[] getThreads(ThreadGroup threadGroup) {
        return getThreads(threadGroup, false);
    }

    /**
     * Returns a list of elements, flattening the root ThreadGroup and all its ThreadGroup/Thread
     * descendents into a single 'level'. Siblings are alphabetized.
     *
     * @return A list of elements for the root ThreadGroup and all its descendents.
     */
    public static List<Element> flatten() {
        List<Element> elementList = new LinkedList<Element>();

        ThreadGroup rootThreadGroup = getRootThreadGroup();
        flattenUtil(rootThreadGroup, elementList, 0);

        return elementList;
    }

    /**
     * This is a preorder walk. A group is added before its subgroups, and its subgroups come
     * before its own threads. Each level enumerates non-recursively so nothing is listed twice.
     * For example, the root is at depth 0, its subgroup at 1, and that subgroup's threads at 2.
     */
    private static void flattenUtil(
            ThreadGroup threadGroup,
            List<Element> elementList,
            int nDepth) {
        elementList.add(new Element(threadGroup, nDepth));

        ThreadGroup[] threadGroupArray = getThreadGroups(threadGroup);
        for (ThreadGroup curThreadGroup : threadGroupArray) {
            flattenUtil(curThreadGroup, elementList, nDepth+1);
        }

        Thread[] threadArray = getThreads(threadGroup);
        for (Thread thread : threadArray) {
            elementList.add(new Element(thread, nDepth+1));
        }
    }

    //
    /// Inner Classes
    //

    public static class Element {
        /**
         * Exactly one of fThreadGroup and fThread is set; the other stays null.
         */
        private ThreadGroup fThreadGroup;
        private Thread fThread;
        private int fDepth;

        public Element(ThreadGroup threadGroup, int nDepth) {
            fThreadGroup = threadGroup;
            fDepth = nDepth;
        }

        public Element(Thread thread, int nDepth) {
            fThread = thread;
            fDepth = nDepth;
        }

        public ThreadGroup getThreadGroup() { return fThreadGroup; }
        public Thread getThread() { return fThread; }
        public int getDepth() { return fDepth; }
    }
}//class
