package selsania.icobjs;

/*synthetic*/ final class AmbientGarletro$1 {
    final AmbientGarletro this$0;

    /*synthetic*/ AmbientGarletro$1(AmbientGarletro this$)
    {
        // Stores the enclosing instance passed at construction.
        this$0 = this$;
    }
}
