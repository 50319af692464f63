// Stand-in for kotlin.coroutines.Continuation (kotlin-stdlib; a is the name the project's kotlin/d/d/b_2 uses, and
// the stdlib on the class path has no class of that name). Nothing in the app resumes a continuation.
package kotlin.d;

public interface a<T> {
}
