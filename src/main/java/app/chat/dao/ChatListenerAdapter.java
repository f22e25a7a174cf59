/*
 * Dispatches one map to SurveyDao by id: 0 calls loadQuestionsBySurveyId and any other value calls
 * loadOptionsByQuestionId. The argument is cast to m0.r_2 in both branches, and kotlin.y_2.a is
 * returned.
 */
package app.chat.dao;

public final class ChatListenerAdapter implements kotlin.jvm.functions.Function1 {
   public final int id;
   public final SurveyDao handler;

   public ChatListenerAdapter(SurveyDao handler, int id) {
      this.id = id;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object map) {
      switch (this.id) {
         case 0:
            this.handler.loadQuestionsBySurveyId((m0.r_2) map);
            return kotlin.y_2.a;
         default:
            this.handler.loadOptionsByQuestionId((m0.r_2) map);
            return kotlin.y_2.a;
      }
   }
}
