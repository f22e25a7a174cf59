/*
 * Presents either the groups of one match or a wrapped list through the List interface, with kind
 * selecting the source and everything not overridden inherited from BaseList.
 */
package app.text;

import app.collections.BaseList;
import app.collections.CollectionUtils;
import app.iterators.IndexedListIterator;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Kind 0 exposes the groups of a regex match; other kinds wrap a list.
public final class MatchGroupList extends BaseList {
   public final int kind;
   public final Object source;

   public MatchGroupList(int kind, Object source) {
      this.kind = kind;
      // source is a MatchCursor for kind 0 and a List otherwise; the wrong type fails at the cast
      // in getSize or get.
      this.source = source;
      super(0);
   }

   @Override
   public boolean contains(Object element) {
      switch(this.kind) {
      case 0:
         // A group is always a String here, so any other element is rejected at once without
         // searching; indexOf and lastIndexOf do the same and return -1.
         return !(element instanceof String) ? false : super.contains(element);
      default:
         return super.contains(element);
      }
   }

   @Override
   public final int getSize() {
      switch(this.kind) {
      case 0:
         // Group 0, the whole match, is counted as well, so a pattern with two groups yields a
         // size of 3.
         return ((MatchCursor)this.source).matcher.groupCount() + 1;
      default:
         return ((List)this.source).size();
      }
   }

   @Override
   public final Object get(int index) {
      switch(this.kind) {
      case 0:
         String group = ((MatchCursor)this.source).matcher.group(index);
         // A null group is reported as the empty string, so this view never returns null elements.
         return group == null ? "" : group;
      default:
         // The index is mapped through CollectionUtils.reverseElementIndex before the wrapped list
         // is read.
         return ((List)this.source).get(CollectionUtils.reverseElementIndex(this, index));
      }
   }

   @Override
   public int indexOf(Object element) {
      switch(this.kind) {
      case 0:
         return !(element instanceof String) ? -1 : super.indexOf(element);
      default:
         return super.indexOf(element);
      }
   }

   @Override
   public Iterator iterator() {
      switch(this.kind) {
      // Only kind 1 gets IndexedListIterator; kind 0 and any other kind use the BaseList
      // iterators.
      case 1:
         return new IndexedListIterator(this, 0);
      default:
         return super.iterator();
      }
   }

   @Override
   public int lastIndexOf(Object element) {
      switch(this.kind) {
      case 0:
         return !(element instanceof String) ? -1 : super.lastIndexOf(element);
      default:
         return super.lastIndexOf(element);
      }
   }

   @Override
   public ListIterator listIterator() {
      switch(this.kind) {
      case 1:
         return new IndexedListIterator(this, 0);
      default:
         return super.listIterator();
      }
   }

   @Override
   public ListIterator listIterator(int index) {
      switch(this.kind) {
      case 1:
         return new IndexedListIterator(this, index);
      default:
         return super.listIterator(index);
      }
   }
}
