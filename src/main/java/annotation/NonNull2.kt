package annotation

/** Marks a value that is never null. */
annotation class NonNull2
