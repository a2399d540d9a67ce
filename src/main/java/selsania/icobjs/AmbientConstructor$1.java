package selsania.icobjs;

/*synthetic*/ final class AmbientConstructor$1 {
    /**
     * Holds the enclosing AmbientGarletro instance it was created for.
     */
    final AmbientConstructor this$0;

    /*synthetic*/ AmbientConstructor$1(AmbientConstructor this$)
    {
        this$0 = this$;
    }
}
