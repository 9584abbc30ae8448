package unnamed

import java.util.Date

/**
 * A scheduled call: id is the alarm's request code, so a new task with the same id replaces the
 * pending one, and date is when the call comes.
 */
class TaskInfo(var id: Int, var date: Date?)
