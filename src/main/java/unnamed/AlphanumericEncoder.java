package unnamed;

public final class AlphanumericEncoder extends pi {
   @Override
   public void encode(ui context) {
      StringBuilder buffer = new StringBuilder();

      while(context.hasMoreCharacters()) {
         char c = context.getCurrentChar();
         context.pos = context.pos + 1;
         this.encodeChar(c, buffer);
         if(buffer.length() % 3 == 0) {
            writeNextTriplet(context, buffer);
            int nextMode = EncoderUtil.lookAheadTest(context.getMessage(), context.pos, this.getChunkSize());
            if(nextMode != this.getChunkSize()) {
               context.signalEncoderChange(0);
               break;
            }
         }
      }

      this.finish(context, buffer);
   }

   // Maps CR, '*', '>', space, digits and capital letters to the values 0..39
   @Override
   public int encodeChar(char c, StringBuilder buffer) {
      switch(c) {
      case '\r':
         buffer.append('\u0000');
         break;
      case ' ':
         buffer.append('\u0003');
         break;
      case '*':
         buffer.append('\u0001');
         break;
      case '>':
         buffer.append('\u0002');
         break;
      default:
         if(c >= 48 && c <= 57) {
            buffer.append((char)(c - 48 + 4));
         } else {
            if(c < 65 || c > 90) {
               EncoderUtil.illegalCharacter(c);
               throw null;
            }

            buffer.append((char)(c - 65 + 14));
         }
      }

      return 1;
   }

   @Override
   public void finish(ui context, StringBuilder buffer) {
      context.updateSymbolInfo();
      int capacity = context.getSymbolInfo().getDataCapacity();
      int available = capacity - context.getCodewordCount();
      int count = buffer.length();
      context.pos -= count;
      if(context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
         context.writeCodeword('\u00fe');
      }

      if(context.getNewEncoding() < 0) {
         context.signalEncoderChange(0);
      }

   }

   @Override
   public int getChunkSize() {
      return 3;
   }
}
